package com.quatatec.ad;

public final class R {
    public static final class drawable {
        public static final int drawableSpare1 = 2131230866;
        public static final int drawableSpare2 = 2131230762;
        public static final int drawableSpare3 = 2131230764;
        public static final int drawableSpare4 = 2131230865;
        public static final int drawableSpare5 = 2131230760;
        public static final int drawableSpare6 = 2131230761;
        public static final int drawableSpare7 = 2131230763;
    }

    public static final class id {
        public static final int idSpare2 = 2131298114;
        public static final int cardView = 2131296669;
        public static final int closeLayout = 2131296695;
        public static final int closeView = 2131296694;
        public static final int countDownView = 2131296716;
        public static final int exitAdContainer = 2131296789;
        public static final int expressLayout = 2131296793;
        public static final int flAd1 = 2131296809;
        public static final int logoView = 2131297628;
        public static final int nativeAdClose = 2131297699;
        public static final int nativeAdContentImageArea = 2131297700;
        public static final int nativeAdDesc = 2131297701;
        public static final int nativeAdFrom = 2131297702;
        public static final int nativeAdImage = 2131297703;
        public static final int nativeAdInstallBtn = 2131297704;
        public static final int nativeAdLogo = 2131297705;
        public static final int nativeAdLogoContainer = 2131297706;
        public static final int nativeAdTitle = 2131297707;
        public static final int nativeSelfAdlogo = 2131297709;
        public static final int nativeSelfRenderView = 2131297710;
        public static final int idSpare3 = 2131297708;
        public static final int idSpare1 = 2131297698;
        public static final int tvContinue = 2131298053;
        public static final int tvExit = 2131298061;
    }

    public static final class layout {
        public static final int ad_layout_exit = 2131492864;
        public static final int ad_layout_home_ad = 2131492865;
        public static final int ad_layout_native = 2131492866;
        public static final int layoutSpare1 = 2131493353;
        public static final int layout_business_native_ad = 2131493288;
        public static final int layout_native_self = 2131493294;
    }

    public static final class raw {
        public static final int rawSpare1 = 2131755009;
    }

    public static final class xml {
        public static final int xmlSpare1 = 2132017152;
        public static final int xmlSpare2 = 2132017153;
    }
}
