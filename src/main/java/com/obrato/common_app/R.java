package com.obrato.common_app;

public final class R {
    public static final class color {
        public static final int commonColorAccent = 2131100557;
        public static final int commonColorBackground = 2131099716;
        public static final int commonColorDivider = 2131100227;
        public static final int commonColorPrimary = 2131100480;
        public static final int commonColorSecondary = 2131100458;
        public static final int commonColorSurface = 2131100479;
        public static final int commonColorTertiary = 2131100460;
        public static final int commonColorText = 2131100459;
    }

    public static final class drawable {
        public static final int commonDrawableBackground = 2131230767;
        public static final int commonDrawableIconFour = 2131231506;
        public static final int commonDrawableIconOne = 2131231501;
        public static final int commonDrawableIconThree = 2131231497;
        public static final int commonDrawableIconTwo = 2131231507;
    }

    public static final class id {
        public static final int commonIdButton = 2131296344;
        public static final int commonIdContainer = 2131297871;
        public static final int commonIdContent = 2131297765;
        public static final int commonIdHeader = 2131297999;
        public static final int commonIdIcon = 2131297903;
        public static final int commonIdImage = 2131297873;
        public static final int commonIdItem = 2131297904;
        public static final int commonIdLabel = 2131296345;
        public static final int commonIdList = 2131297762;
        public static final int commonIdSubtitle = 2131297763;
        public static final int commonIdTitle = 2131296705;
    }

    public static final class layout {
        public static final int commonLayoutFive = 2131493112;
        public static final int commonLayoutFour = 2131492944;
        public static final int commonLayoutOne = 2131493106;
        public static final int commonLayoutThree = 2131492942;
        public static final int commonLayoutTwo = 2131493383;
    }

    public static final class mipmap {
        public static final int commonMipmapOne = 2131624023;
        public static final int commonMipmapTwo = 2131624051;
    }

    public static final class string {
        public static final int commonStringFive = 2131820547;
        public static final int commonStringFour = 2131820544;
        public static final int commonStringOne = 2131820548;
        public static final int commonStringSix = 2131820555;
        public static final int commonStringThree = 2131820557;
        public static final int commonStringTwo = 2131820556;
    }

    public static final class style {
        public static final int commonStyleOne = 2131886620;
        public static final int commonStyleTwo = 2131886621;
    }

    public static final class xml {
        public static final int commonXmlConfig = 2132017158;
    }
}
