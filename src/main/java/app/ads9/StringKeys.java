/*
 * Holds string constants, each produced once, at class initialization, by passing two byte arrays
 * to AdLog.decode. Because every value comes from a method call, none is a compile-time constant,
 * so the compiler never inlines them and reading any field triggers initialization of this class.
 * The static blocks and field initializers run in source order, which places the first block
 * before keyA and the second between keyH and keyI. The class is abstract, so its values are
 * reached only through the static fields.
 */
package app.ads9;

import codec.AdLog;

public abstract class StringKeys {

    static {
        // The results of these calls are discarded, so their only possible effect is whatever
        // AdLog.decode does internally.
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * If AdLog.decode throws here or in any other initializer, class initialization fails with
     * ExceptionInInitializerError, and later uses of StringKeys throw NoClassDefFoundError.
     */
    public static final String keyA = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyB = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyC = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyD = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyE = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyF = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyG = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyH = AdLog.decode(
            new byte[]{},
            new byte[]{});

    static {
        // Runs after keyH is assigned and before keyI, because static blocks and initializers run
        // in the order they appear.
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
    }

    public static final String keyI = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyJ = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyK = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyL = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyM = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyN = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyO = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyP = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyQ = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyR = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyS = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyT = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyU = AdLog.decode(
            new byte[]{},
            new byte[]{});

    public static final String keyV = AdLog.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Like the fields above, each of these is computed once during class initialization and cannot
     * change afterwards, since all are static final.
     */
    public static final String unitKey = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String appKey = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String testUnitKey = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String testAppKey = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String primary = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String secondary = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String prefetchPrimary = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String prefetchSecondary = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String INTERSTITIAL = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String AFTER_LOAD = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String REQUEST_TAG = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String REQUEST_SOURCE = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String requestExtra = AdLog.decode(new byte[]{}, new byte[]{});
    public static final String defaultRequestKey = AdLog.decode(new byte[]{}, new byte[]{});
}
