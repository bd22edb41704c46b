package com.ixnovik.privacy;

public final class R {
    public static final class bool {
        public static final int defaultFlag = 2131034115;
    }

    public static final class color {
        public static final int accentColor = 2131100470;
        public static final int primaryColor = 2131100227;
    }

    public static final class drawable {
        public static final int dialogBackground = 2131231462;
        public static final int iconArrow = 2131231461;
        public static final int iconFeedback = 2131231460;
        public static final int iconLogo = 2131231459;
        public static final int iconUser = 2131231463;
    }

    public static final class id {
        public static final int actionButton = 2131296705;
        public static final int adContainer = 2131296344;
        public static final int dialogContent = 2131296748;
        public static final int dialogTitle = 2131296749;
        public static final int itemChannel = 2131296876;
        public static final int itemFeedback = 2131296877;
        public static final int itemPrivacy = 2131296878;
        public static final int itemPush = 2131296879;
        public static final int itemService = 2131296880;
        public static final int itemVersion = 2131296881;
        public static final int ll = 2131297615;
        public static final int noButton = 2131297721;
        public static final int tvContent = 2131297995;
        public static final int tvTitle = 2131298031;
        public static final int yesButton = 2131298156;
    }

    public static final class layout {
        public static final int feedbackActivity = 2131492872;
        public static final int privacyWebViewActivity = 2131492873;
        public static final int protocolSorryDialog = 2131492875;
        public static final int settingsActivity = 2131492874;
        public static final int settingsFragment = 2131492877;
        public static final int userProtocolDialog = 2131492876;
    }

    public static final class string {
        public static final int textAgree = 2131820558;
        public static final int textAppName = 2131820742;
        public static final int textChannel = 2131820588;
        public static final int textDisagree = 2131820560;
        public static final int textFeedbackHint = 2131820559;
        public static final int textPrivacyTitle = 2131820553;
        public static final int textUserProtocol = 2131820554;
    }
}
