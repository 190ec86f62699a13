package modules;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a module built with its dependency. */
public class ModuleInstance {
    public final Object module;
    public final ModuleDependency dependency;

    public ModuleInstance(Object module, ModuleDependency dependency) {
        this.module = module;
        this.dependency = dependency;
    }
}
