package components;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (components) a registered component and its factory. */
public class RegisteredComponent {
    public TransportTask factory;
}
