package c.a.a.b;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  the consent request parameters. */
public class d_2 {
    public final boolean underAgeOfConsent;

    d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    /** Builds the parameters. */
    public static class a_2 {
        private boolean underAgeOfConsent;

        /** Sets whether the user is under the age of consent. */
        public a_2 b(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(underAgeOfConsent);
        }
    }
}
