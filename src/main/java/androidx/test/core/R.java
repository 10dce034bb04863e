package androidx.test.core;

public final class R {

    public static final class style {
        public static final int InstrumentationActivityInvokerBootstrapActivityTheme = 2131820742;
        public static final int InstrumentationActivityInvokerEmptyActivityTheme = 2131820743;
        public static final int InstrumentationActivityInvokerFloatingActivityTheme = 2131820744;

        private style() {
        }
    }

    private R() {
    }
}
