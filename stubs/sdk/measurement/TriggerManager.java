package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): registers the app's triggers. */
public class TriggerManager extends Component {
}
