/*
 * Holds two kinds of static data and no behaviour: int constants that serve as positions, and int
 * arrays of ids that other code reads at those positions. An index only means something against
 * the array it is used with, and it reaches an element only while it is below that array's length;
 * nothing in this class pairs a constant with an array. Every value is a literal fixed when the
 * class is initialised, nothing is computed at run time, and the final class cannot be subclassed.
 */
package unnamed;

// Attribute id arrays and the indices into them.
public final class AttributeIds {
    /**
     * Each int field here is a compile-time constant, so Java copies its value into every class
     * that reads it; a number changed here takes effect in those classes only once they are
     * rebuilt as well.
     */
    public static final int A = 2;
    public static final int A0 = 0;
    /**
     * A1 and B1 through V1 form one unbroken run from 1 to 22 (A1 is 1, B1 is 2, C1 is 3, and so
     * on to V1 at 22), while X1, Y1 and Z1 sit outside it at 1, 5 and 7.
     */
    public static final int A1 = 1;
    public static final int B = 3;
    public static final int B0 = 1;
    public static final int B1 = 2;
    public static final int B2 = 0;
    public static final int B3 = 0;
    public static final int C = 4;
    public static final int C0 = 86;
    public static final int C1 = 3;
    public static final int C2 = 1;
    public static final int C3 = 4;
    public static final int D = 5;
    /**
     * D0 through N0 climb by one from 116 to 126, while C0 stands apart at 86, and P0, S0 to V0
     * and b0 to h0 start again near 0.
     */
    public static final int D0 = 116;
    public static final int D1 = 4;
    public static final int D2 = 2;
    public static final int E0 = 117;
    public static final int E1 = 5;
    public static final int E2 = 3;
    public static final int E3 = 0;
    public static final int F0 = 118;
    public static final int F1 = 6;
    public static final int F2 = 4;
    public static final int F3 = 1;
    public static final int G = 0;
    public static final int G0 = 119;
    public static final int G1 = 7;
    public static final int G3 = 2;
    public static final int H = 1;
    public static final int H0 = 120;
    public static final int H1 = 8;
    /**
     * Many names share one value: A, I, T, Y, d, d0, d2, k0, l2 and u1 are all 2, so a value seen
     * at a call site cannot tell which name was used, and changing one of them leaves the others
     * as they are.
     */
    public static final int I = 2;
    public static final int I0 = 121;
    public static final int I1 = 9;
    public static final int I3 = 0;
    public static final int J = 3;
    public static final int J0 = 122;
    public static final int J1 = 10;
    public static final int J3 = 1;
    public static final int K = 4;
    public static final int K0 = 123;
    public static final int K1 = 11;
    public static final int K2 = 0;
    public static final int K3 = 2;
    public static final int L = 5;
    public static final int L0 = 124;
    public static final int L1 = 12;
    public static final int L2 = 1;
    public static final int M = 6;
    public static final int M0 = 125;
    public static final int M1 = 13;
    public static final int M2 = 2;
    public static final int N = 7;
    public static final int N0 = 126;
    public static final int N1 = 14;
    public static final int N2 = 3;
    public static final int O1 = 15;
    public static final int O2 = 4;
    public static final int P0 = 0;
    public static final int P1 = 16;
    public static final int P2 = 5;
    /**
     * P2 is 5 and Q2 jumps to 10, so the upper-case names ending in 2 skip 6 to 9 and then rise
     * one at a time up to V2 at 15.
     */
    public static final int Q1 = 17;
    public static final int Q2 = 10;
    public static final int R1 = 18;
    public static final int R2 = 11;
    public static final int S = 1;
    public static final int S0 = 0;
    public static final int S1 = 19;
    public static final int S2 = 12;
    public static final int T = 2;
    public static final int T0 = 1;
    public static final int T1 = 20;
    public static final int T2 = 13;
    public static final int U = 3;
    public static final int U0 = 2;
    public static final int U1 = 21;
    public static final int U2 = 14;
    public static final int V0 = 3;
    public static final int V1 = 22;
    public static final int V2 = 15;
    public static final int W = 0;
    public static final int X = 1;
    public static final int X1 = 1;
    public static final int X2 = 0;
    public static final int Y = 2;
    public static final int Y1 = 5;
    public static final int Y2 = 2;
    public static final int Z = 3;
    public static final int Z1 = 7;
    public static final int Z2 = 3;
    public static final int a2 = 8;
    /**
     * a3 through z3 rise by exactly one per letter, from 4 at a3 to 29 at z3; a value inserted
     * inside that run breaks the one-step pattern unless every later one moves too.
     */
    public static final int a3 = 4;
    public static final int b = 0;
    public static final int b0 = 0;
    public static final int b3 = 5;
    public static final int c = 1;
    public static final int c0 = 1;
    public static final int c2 = 0;
    public static final int c3 = 6;
    public static final int d = 2;
    public static final int d0 = 2;
    public static final int d2 = 2;
    public static final int d3 = 7;
    public static final int e = 3;
    public static final int e0 = 3;
    public static final int e1 = 0;
    public static final int e3 = 8;
    /**
     * The plain lower-case names rise with gaps: b to e are 0 to 3, then f is 7, g 9, h 10, and
     * the run ends at s with 28, while u, w and z are 0.
     */
    public static final int f = 7;
    public static final int f0 = 4;
    public static final int f1 = 1;
    public static final int f3 = 9;
    public static final int g = 9;
    public static final int g0 = 5;
    public static final int g1 = 2;
    public static final int g2 = 0;
    public static final int g3 = 10;
    public static final int h = 10;
    public static final int h0 = 6;
    public static final int h1 = 3;
    public static final int h2 = 1;
    public static final int h3 = 11;
    public static final int i = 12;
    public static final int i1 = 4;
    public static final int i3 = 12;
    public static final int j = 13;
    public static final int j0 = 1;
    public static final int j1 = 5;
    /**
     * j2 through z2 count from 0 to 16 one letter at a time, while c2, d2, g2 and h2 before them
     * are 0, 2, 0 and 1.
     */
    public static final int j2 = 0;
    public static final int j3 = 13;
    public static final int k = 14;
    public static final int k0 = 2;
    public static final int k1 = 6;
    public static final int k2 = 1;
    public static final int k3 = 14;
    public static final int l = 15;
    public static final int l0 = 3;
    public static final int l1 = 7;
    public static final int l2 = 2;
    public static final int l3 = 15;
    public static final int m = 17;
    public static final int m0 = 4;
    public static final int m1 = 8;
    public static final int m2 = 3;
    public static final int m3 = 16;
    public static final int n = 20;
    public static final int n0 = 5;
    public static final int n2 = 4;
    public static final int n3 = 17;
    public static final int o = 22;
    public static final int o0 = 6;
    public static final int o2 = 5;
    public static final int o3 = 18;
    public static final int p = 25;
    public static final int p0 = 7;
    public static final int p1 = 0;
    public static final int p2 = 6;
    public static final int p3 = 19;
    public static final int q = 26;
    public static final int q0 = 8;
    public static final int q1 = 1;
    public static final int q2 = 7;
    public static final int q3 = 20;
    public static final int r = 27;
    public static final int r0 = 9;
    public static final int r2 = 8;
    public static final int r3 = 21;
    public static final int s = 28;
    public static final int s0 = 10;
    public static final int s1 = 0;
    public static final int s2 = 9;
    public static final int s3 = 22;
    public static final int t0 = 11;
    public static final int t1 = 1;
    public static final int t2 = 10;
    public static final int t3 = 23;
    public static final int u = 0;
    public static final int u0 = 12;
    public static final int u1 = 2;
    public static final int u2 = 11;
    public static final int u3 = 24;
    public static final int v0 = 13;
    public static final int v1 = 3;
    public static final int v2 = 12;
    public static final int v3 = 25;
    public static final int w = 0;
    public static final int w0 = 14;
    public static final int w1 = 4;
    public static final int w2 = 13;
    public static final int w3 = 26;
    public static final int x0 = 17;
    public static final int x1 = 5;
    public static final int x2 = 14;
    public static final int x3 = 27;
    public static final int y0 = 18;
    public static final int y2 = 15;
    public static final int y3 = 28;
    public static final int z = 0;
    public static final int z1 = 0;
    public static final int z2 = 16;
    public static final int z3 = 29;
    /**
     * a has 29 entries in ascending order, so only indices 0 through 28 reach an element, and an
     * index of 29 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] a = {2130968639, 2130968646, 2130968647, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968836, 2130968852, 2130968853,
            2130968879, 2130968967, 2130968974, 2130968980, 2130968981,
            2130968985, 2130968996, 2130969014, 2130969124, 2130969202, 2130969249, 2130969256,
            2130969257, 2130969378, 2130969382, 2130969472, 2130969484};
    /**
     * t holds a single id, the same one that opens n1, so index 0 is its only valid index.
     */
    public static final int[] t = new int[]{16842931};
    public static final int[] v = new int[]{16843071};
    /**
     * x is empty: its length is 0, any loop over it runs zero times, and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] x = new int[0];
    /**
     * Five of y's six ids also appear in a, but only 2130968754 is new here, so shared ids sit at
     * different positions in the two arrays: 2130968646 is at index 1 in both, but 2130968967 is
     * at 3 here and at 13 in a.
     */
    public static final int[] y = new int[]{2130968639, 2130968646, 2130968754, 2130968967, 2130969382, 2130969484};
    public static final int[] E = new int[]{2130968899, 2130969002};
    public static final int[] F = new int[]{16842994, 2130968694, 2130968695, 2130969112, 2130969113, 2130969198, 2130969339, 2130969341};
    /**
     * O and G2 list the same six ids in the same order but are two separate array objects, so
     * comparing the references gives false while Arrays.equals gives true.
     */
    public static final int[] O = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second id here, 16843161, is also Q's first entry and H2's only entry, and the first id,
     * 16842960, recurs in Z0, r1, y1 and H3.
     */
    public static final int[] P = new int[]{16842960, 16843161};
    public static final int[] Q = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] R = new int[]{16843033, 2130969355, 2130969470, 2130969471};
    public static final int[] V = new int[]{16843074, 2130969466, 2130969467, 2130969468};
    public static final int[] a0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * i0 has 21 entries and starts with the same id as a0; the last four ids of J2 (2130968946,
     * 2130968956, 2130969422, 2130969450) appear here at indices 15, 16, 19 and 20.
     */
    public static final int[] i0 = new int[]{16842804, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968863, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870, 2130968871, 2130968924, 2130968946, 2130968956, 2130969036, 2130969105, 2130969422, 2130969450};
    /**
     * z0 is by far the longest array here; its two smaller ids come first and all the rest follow
     * in ascending order.
     */
    public static final int[] z0 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968616, 2130968617, 2130968618, 2130968619, 2130968632, 2130968669, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968696, 2130968697, 2130968710, 2130968719, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968775, 2130968776, 2130968782, 2130968808, 2130968849, 2130968850, 2130968851, 2130968854, 2130968856, 2130968873, 2130968874, 2130968876, 2130968877, 2130968878, 2130968980, 2130968994, 2130969108, 2130969109, 2130969110, 2130969111, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969227, 2130969228, 2130969229, 2130969248, 2130969250, 2130969260, 2130969262, 2130969263, 2130969264, 2130969321, 2130969322, 2130969323, 2130969324, 2130969352, 2130969353, 2130969389, 2130969433, 2130969435, 2130969436, 2130969437, 2130969439, 2130969440, 2130969441, 2130969442, 2130969445, 2130969446, 2130969486, 2130969487, 2130969488, 2130969489, 2130969522, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540};
    public static final int[] O0 = new int[]{2130968620};
    /**
     * Q0 ends with the id that O0 holds alone and begins with the id that opens c1.
     */
    public static final int[] Q0 = new int[]{16843173, 16843551, 2130968621};
    public static final int[] R0 = new int[]{16843015, 2130968692, 2130968698, 2130968699};
    public static final int[] W0 = new int[]{2130968629, 2130968630, 2130968653, 2130968761, 2130968867, 2130968961, 2130969351, 2130969454};
    public static final int[] X0 = new int[]{2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954};
    public static final int[] Y0 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968945, 2130968955, 2130968956, 2130968957, 2130969513};
    /**
     * a1 is Z0 without its middle id, so index 1 gives a different id in each: 16842960 here and
     * 16842961 in a1.
     */
    public static final int[] Z0 = new int[]{16842755, 16842960, 16842961};
    public static final int[] a1 = new int[]{16842755, 16842961};
    public static final int[] b1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] c1 = new int[]{16843173, 16844052};
    public static final int[] d1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968853, 2130968855, 2130969163, 2130969335};
    public static final int[] n1 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] o1 = new int[]{16843436, 16843437};
    public static final int[] r1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] y1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968622, 2130968792, 2130968991, 2130968992, 2130969210, 2130969333, 2130969491};
    public static final int[] W1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969254, 2130969376};
    public static final int[] b2 = new int[]{16843126, 16843465, 2130969217};
    public static final int[] e2 = new int[]{2130969364};
    public static final int[] f2 = new int[]{2130969219, 2130969225};
    public static final int[] i2 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968747, 2130968784, 2130968844, 2130968963, 2130968993, 2130969037, 2130969258, 2130969259, 2130969319, 2130969320, 2130969377, 2130969386, 2130969524};
    /**
     * A2's last id, 2130969249, also sits in a at index 22 and in W2 at index 17.
     */
    public static final int[] A2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969249};
    public static final int[] G2 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] H2 = new int[]{16843161};
    public static final int[] I2 = new int[]{16843044, 16843045, 16843074, 2130969338, 2130969354, 2130969387, 2130969388, 2130969390, 2130969460, 2130969461, 2130969462, 2130969495, 2130969502, 2130969503};
    public static final int[] J2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968946, 2130968956, 2130969422, 2130969450};
    /**
     * W2 has 30 entries, one more than a, and repeats a's six consecutive ids 2130968793 to
     * 2130968798, but at indices 5 to 10 here instead of 3 to 8 in a.
     */
    public static final int[] W2 = new int[]{16842927, 16843072, 2130968693, 2130968755, 2130968756, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130969124, 2130969125, 2130969156, 2130969164, 2130969199, 2130969200, 2130969249, 2130969378, 2130969380, 2130969381, 2130969472, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483};
    public static final int[] A3 = new int[]{16842752, 16842970, 2130969221, 2130969224, 2130969452};
    public static final int[] D3 = new int[]{16842964, 2130968648, 2130968649};
    public static final int[] H3 = new int[]{16842960, 16842994, 16842995};
}
