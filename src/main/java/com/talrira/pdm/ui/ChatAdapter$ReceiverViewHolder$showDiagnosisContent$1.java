/*
 * One-argument function that passes a clicked term to the owning ChatAdapter's
 * callback.handleTermClick. The Object-typed invoke casts its argument to String and returns Unit.
 */
package com.talrira.pdm.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChatAdapter$ReceiverViewHolder$showDiagnosisContent$1 extends Lambda implements Function1 {
    public final ChatAdapter owner;

    public ChatAdapter$ReceiverViewHolder$showDiagnosisContent$1(ChatAdapter chatAdapter) {
        super(1);
        this.owner = chatAdapter;
    }

    public final void invoke(String string) {
        this.owner.callback.handleTermClick(string);
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((String)object);
        return Unit.INSTANCE;
    }
}
