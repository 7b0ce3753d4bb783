package im.yixin.gamesdk.plugin.instrumentation;

import android.app.Instrumentation;

import im.yixin.gamesdk.plugin.hook.HookInstrumentation;

/**
 * Stand-in for the messenger plug-in's instrumentation provider: it hands out one
 * HookInstrumentation.
 */
public class InstrumentationProvider {

    private static final InstrumentationProvider instance = new InstrumentationProvider();

    private final Instrumentation instrumentation = new HookInstrumentation();

    public static InstrumentationProvider getInstance() {
        return instance;
    }

    public Instrumentation getInstrumentation() {
        return instrumentation;
    }
}
