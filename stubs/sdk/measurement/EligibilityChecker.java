package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): whether the app may register triggers (state 1). */
public class EligibilityChecker extends Component {
    public long state;

    public long eligibilityState() {
        return state;
    }
}
