// Stand-in for the string-join outline of the in-app-message request log (InAppMessageManager).
package common;

public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String joinMessage(StringBuilder start, String middle, String end) {
        return start.append(middle).append(end).toString();
    }
}
