package app.remote.control;

import a6.f0_2;

import b9.v_2;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import s8.p_2;

/**
 * Coroutine body started by runCommand. It looks up the fan remote and reports it through
 * remoteEvents. Unlike the power and temperature actions, it never changes RemoteState or posts to
 * stateEvents.
 */
public final class SendCommandAction extends o8.h_2 implements p_2 {
    public Object L$0;
    public final ArrayList<String> list;
    public final RemoteState remoteState;
    public final RemoteViewModel this$0;

    public SendCommandAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<String> arrayList, m8.e_2 continuation) {
        super(continuation);
        this.this$0 = remoteViewModel;
        this.remoteState = remoteState;
        this.list = arrayList;
    }

    @Override
    public final m8.e_2 k(Object obj, m8.e_2 continuation) {
        SendCommandAction sendCommandAction = new SendCommandAction(this.this$0, this.remoteState, this.list, continuation);
        sendCommandAction.L$0 = obj;
        return sendCommandAction;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        SendCommandAction sendCommandAction = (SendCommandAction) k((v_2) coroutineScope, (m8.e_2) continuation);
        j8.j_2 unit = j8.j_2.a;
        sendCommandAction.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f0_2.C(obj);
        v_2 coroutineScope = (v_2) this.L$0;
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.remoteState;
        ArrayList<String> arrayList = this.list;
        Object result;
        try {
            // Mask 6 posts only the true flag, before the lookup has a chance to fail.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findFanRemote(remoteState, arrayList);
        } catch (Throwable th) {
            // A throw from the lookup or from the first post ends here, so the body itself does
            // not throw.
            result = f0_2.h(th);
        }
        if (!(result instanceof j8.f_2)) {
            // Mask 5 keeps the found Remote with the flag false.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
        }
        Throwable error = j8.g_2.a(result);
        if (error != null) {
            // Mask 3 keeps only the message. A null message is posted as the text "null".
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return j8.j_2.a;
    }
}
