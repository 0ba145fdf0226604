// Rest of app.di.ViewModelComponent (src/main/java/app/di/ViewModelComponent.java): the repositories over classes that are not in the build yet, and the slots of the view models that wait. These lines go back into that class as those classes come in.
import app.scan.PaymentMethodResultHolder;
import app.args.FilterChargePointsUseCase;

