/*
 * Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (only uCrop 2.2.0, from before AndroidX, is
 * served here). There is no crop screen in this stand-in (see UCrop#start); only the gesture constants
 * the code passes to UCrop.Options#setAllowedGestures.
 */
package com.yalantis.ucrop;

public final class UCropActivity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private UCropActivity() {
    }
}
