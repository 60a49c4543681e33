// Stand-in for SmoothRefreshLayout (served version has another package/API): listener base with an empty completion hook.
package me.dkzwm.smoothrefreshlayout;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {

    @Override
    public void onRefreshComplete() {
    }
}
