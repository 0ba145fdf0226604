// Rest of app.di.ViewModelComponent (src/main/java/app/di/ViewModelComponent.java): the repositories over classes that are not in the build yet, and the slots of the view models that wait. These lines go back into that class as those classes come in.
import app.scan.PaymentMethodResultHolder;
import app.args.FilterChargePointsUseCase;

    /** The view models Hilt's factory creates, by class: slot i builds the i-th name of ViewModelNames. */
        ViewModelSwitchProvider[] slots = {providerSlot0, providerSlot1, providerSlot2, providerSlot3, providerSlot4, providerSlot5,
                providerSlot6, providerSlot7, providerSlot8, providerSlot9, providerSlot10, providerSlot11, providerSlot12,
                providerSlot13, providerSlot14, providerSlot15, providerSlot16, providerSlot17, providerSlot18, providerSlot19,
                providerSlot20, providerSlot21, providerSlot22, providerSlot23, providerSlot24, providerSlot25, providerSlot26,
                providerSlot27, providerSlot28, providerSlot29, providerSlot30, providerSlot31, providerSlot32, providerSlot33,
                providerSlot34, providerSlot35, providerSlot36, providerSlot37, providerSlot38, providerSlot39, providerSlot40,
                providerSlot41, providerSlot42, providerSlot43, providerSlot44, providerSlot45, providerSlot46, providerSlot47,
                providerSlot48, providerSlot49, providerSlot50, providerSlot51, providerSlot52, providerSlot53, providerSlot54};
