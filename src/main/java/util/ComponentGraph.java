package util;

/**
 * What kind 5 of ComponentProvider reads: the camera-wide container, the graph's components and the
 * providers of its objects. The default table's slot 8 fills every field before it resolves the graph.
 */
public final class ComponentGraph {
    /**
     * Untyped and public; every field is null until slot 8 of the default table sets it.
     */
    public Object container;
    public Object components;
    public Object scopeProvider;
    public Object deviceOpenerProvider;
    public Object androidMProvider;
    public Object androidMHighSpeedProvider;
    public Object androidNProvider;
    public Object androidPProvider;
    public Object androidExtensionProvider;
    public Object sessionProvider;
    public Object graphProvider;
}
