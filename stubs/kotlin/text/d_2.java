// Stand-in for a Kotlin standard-library internal (the group list of a regex match) that the merged classes name.
package kotlin.text;

import java.util.regex.MatchResult;

public class d_2 {
    /** The groups of one match. */
    public static class a {
        private final MatchResult match;

        public a(MatchResult match) {
            this.match = match;
        }

        /** The text of group i, or null when it did not take part. */
        public String b(Integer i) {
            return i == null ? null : match.group(i);
        }
    }
}
