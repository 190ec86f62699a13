package modules;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the dependency shared by the modules. */
public final class ModuleDependencies {
    public static ModuleDependency dependency;

    private ModuleDependencies() {
    }
}
