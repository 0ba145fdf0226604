/*
 * Builds three update tasks from an action spec, registers them with a screen component, and
 * passes their value-change notifications on to its own listeners. The constructor copies the
 * spec's enabled flag and limit and creates each task. It casts each task to the concrete
 * component type and adds it to the component as a source. Only after that does it subscribe
 * itself to all three tasks. Each onValueChanged call fans out, in insertion order, to every
 * PaymentView added through addListener.
 */
package app.dispatch3;

import java.util.ArrayList;
import java.util.List;

import app.layer.ClubGroupScreenQrComponent;
import app.spec.ActionSpec;
import app.update.LoyaltyScreenQrComponentAlt;
import app.update.PaymentView;
import app.update.UpdateSource;

public final class ActionDispatcher implements AlignmentImpl, PaymentView {
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final int limit;
    public final LoyaltyScreenQrComponentAlt primaryTask;
    public final LoyaltyScreenQrComponentAlt secondaryTask;
    public final LoyaltyScreenQrComponentAlt tertiaryTask;

    public ActionDispatcher(ClubGroupScreenQrComponent clubGroupScreenQrComponent, ActionSpec actionSpec) {
        this.enabled = actionSpec.enabled;
        this.limit = actionSpec.limit;
        UpdateSource primarySource = actionSpec.primary.createTask();
        // The cast throws ClassCastException if createTask returns some other UpdateSource type,
        // and this happens before any source is registered.
        this.primaryTask = (LoyaltyScreenQrComponentAlt) primarySource;
        UpdateSource secondarySource = actionSpec.secondary.createTask();
        this.secondaryTask = (LoyaltyScreenQrComponentAlt) secondarySource;
        UpdateSource tertiarySource = actionSpec.tertiary.createTask();
        this.tertiaryTask = (LoyaltyScreenQrComponentAlt) tertiarySource;
        clubGroupScreenQrComponent.addSource(primarySource);
        clubGroupScreenQrComponent.addSource(secondarySource);
        clubGroupScreenQrComponent.addSource(tertiarySource);
        primarySource.addListener(this);
        secondarySource.addListener(this);
        tertiarySource.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        ArrayList arrayList = this.listeners;
        // size is read on every pass so listeners added during notification are reached too
        for (int i = 0; i < arrayList.size(); i++) {
            ((PaymentView) arrayList.get(i)).onValueChanged();
        }
    }

    public final void addListener(PaymentView paymentView) {
        this.listeners.add(paymentView);
    }

    @Override
    public final void onUpdate(List list, List list2) {
    }
}
