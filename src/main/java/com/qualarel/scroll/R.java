package com.qualarel.scroll;

public final class R {
    public static final class styleable {
        public static final int[] ScaleImageView = { android.R.attr.src, android.R.attr.minWidth, android.R.attr.minHeight };
        public static final int ScaleImageView_android_minHeight = 2;
        public static final int ScaleImageView_android_minWidth = 1;
        public static final int ScaleImageView_android_src = 0;
        public static final int[] ScaleImageViewOld = { android.R.attr.src };
        public static final int ScaleImageViewOld_android_src = 0;
        
    }
}
