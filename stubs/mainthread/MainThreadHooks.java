// Stand-in for RxAndroid's plugin hooks.
package mainthread;

public final class MainThreadHooks {
    public static int mode;
}
