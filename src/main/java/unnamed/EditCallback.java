package unnamed;

/**
 * Called when a touch lands outside the sticker being edited.
 */
public interface EditCallback {
    /**
     * Implementations end the current sticker's edit state; callers invoke this before another
     * sticker takes over.
     */
    void onEdit();
}
