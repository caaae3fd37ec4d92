package in.fenridex.remindme.pro.main;

public interface NavigationListener {
    /**
     * Single callback that reports an outcome as an int flag.
     */
    void onResult(int errorFlag);
}
