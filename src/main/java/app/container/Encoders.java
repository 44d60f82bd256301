/*
 * One static ImageStageHandler that every reader of encoder shares.
 */
package app.container;

import app.imageload.ImageStageHandler;

public final class Encoders {
    public static ImageStageHandler encoder;
}
