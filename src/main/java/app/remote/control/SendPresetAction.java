package app.remote.control;

import a6.f0_2;

import b9.v_2;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import s8.p_2;

/**
 * Coroutine body that sends the remote found by findTempRemoteForMode. RemoteState is only read
 * here, and no stateEvents post follows.
 */
public final class SendPresetAction extends o8.h_2 implements p_2 {
    public Object L$0;
    public final ArrayList<String> list;
    public final RemoteState state;
    public final RemoteViewModel this$0;

    public SendPresetAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<String> arrayList, m8.e_2 continuation) {
        super(continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = arrayList;
    }

    @Override
    public final m8.e_2 k(Object obj, m8.e_2 continuation) {
        SendPresetAction sendPresetAction = new SendPresetAction(this.this$0, this.state, this.list, continuation);
        sendPresetAction.L$0 = obj;
        return sendPresetAction;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        SendPresetAction sendPresetAction = (SendPresetAction) k((v_2) coroutineScope, (m8.e_2) continuation);
        j8.j_2 unit = j8.j_2.a;
        sendPresetAction.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f0_2.C(obj);
        v_2 coroutineScope = (v_2) this.L$0;
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<String> arrayList = this.list;
        Object result;
        try {
            // Mask 6 posts only the true flag; every later post in this body carries false.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findTempRemoteForMode(remoteState, arrayList);
        } catch (Throwable th) {
            result = f0_2.h(th);
        }
        if (!(result instanceof j8.f_2)) {
            // Mask 5 keeps the found Remote and drops the message.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
        }
        Throwable error = j8.g_2.a(result);
        if (error != null) {
            // Mask 3 keeps only the message, so the failure event carries no remote. A null
            // message becomes the text "null".
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return j8.j_2.a;
    }
}
