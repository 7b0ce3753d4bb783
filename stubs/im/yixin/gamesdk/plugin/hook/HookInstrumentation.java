package im.yixin.gamesdk.plugin.hook;

import android.app.Instrumentation;

/**
 * Stand-in for the messenger plug-in's instrumentation, which routes its activities; the stand-in
 * plug-in has none, so this adds nothing to Instrumentation.
 */
public class HookInstrumentation extends Instrumentation {
}
