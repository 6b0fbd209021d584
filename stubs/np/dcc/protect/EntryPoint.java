package np.dcc.protect;

/**
 * Stand-in for the runtime of a native code protector, which can't be had here. The app's
 * classes call stub(n) from their static initializers to register their native bodies; those
 * bodies are written in Kotlin in this project, so here stub does nothing.
 */
public final class EntryPoint {
    private EntryPoint() {}

    public static void stub(int index) {}
}
