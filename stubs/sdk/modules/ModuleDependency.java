package modules;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a module's dependency. */
public class ModuleDependency {
}
