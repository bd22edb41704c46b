package com.obrato.vm_action;

public final class R {
    public static final class color {
        public static final int vmActionColorOne = 2131100462;
        public static final int vmActionColorThree = 2131100461;
        public static final int vmActionColorTwo = 2131099730;
    }

    public static final class drawable {
        public static final int vmActionDrawable = 2131231473;
    }

    public static final class id {
        public static final int idProgressBarDataLoading = 2131297767;
        public static final int idTvError = 2131298060;
        public static final int idTvLoading = 2131298070;
    }

    public static final class layout {
        public static final int layoutVmActionLoading = 2131492878;
        public static final int layoutVmDataLoading = 2131492879;
        public static final int layoutVmErrorView = 2131492880;
    }
}
