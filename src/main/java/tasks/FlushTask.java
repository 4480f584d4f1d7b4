/*
 * Lets a connection helper deliver a search-complete notice for one explorer: invoke casts the
 * client to the registrar callback and sends it the explorer's label, while a failed connection is
 * only logged, with its code.
 */
package tasks;

import connection.AppUtils;
import connection.CallbackAction;

import discovery.JmdnsExplorer;

import registrar.RegistrarCb;

import org.apache.thrift.TException;

/**
 * Tells a registrar callback that the explorer's search round is complete.
 */
public final class FlushTask implements CallbackAction {
    public final JmdnsExplorer explorer;

    public FlushTask(JmdnsExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void invoke(Object client) throws TException {
        ((RegistrarCb) client).searchComplete(explorer.getLabel());
    }

    @Override
    public void onConnectFailed(int code) {
        AppUtils.error("RegistrarService", "Failed to connect to search complete callback: " + code, null);
    }
}
