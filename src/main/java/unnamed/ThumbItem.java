package unnamed;

/**
 * One entry of an editor list: the thumbnail it shows and the resource it applies.
 */
public class ThumbItem {
    private final int thumbId;
    private final int resourceId;

    /**
     * With a single id, the thumbnail is also the resource applied.
     */
    public ThumbItem(int thumbId) {
        this(thumbId, thumbId);
    }

    public ThumbItem(int thumbId, int resourceId) {
        this.thumbId = thumbId;
        this.resourceId = resourceId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
