// Rest of app.di.SingletonComponent (src/main/java/app/di/SingletonComponent.java): the repository factories whose classes are not in the build yet. These lines go back into that class as those classes come in.
import app.bridge.MultiRoleHandler;
import app.flow.emitter.PfmHolder;
import app.handler.DispatchHandler;
import app.http.PromptInfoBuilder;
import app.milestones.detail.ProfileDataSource;
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService;
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService;
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService;
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService;
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService;
import image.cache.CaptureSessionCallback;
import results.PaymentMethodResultHolder;
import services.ServiceHolder;
import text.field.GetMilestonesUseCase;
import usecase.FilterChargePointsUseCase;
import writer.AppPreferences;
    public static ApiCallback galneBexRepository(SingletonComponent component) {
        return new ApiCallback(new ApiCallback((GalneBexApiService) component.galneBexApiService.get()));
    }


    public static PromptInfoBuilder profileRepository(SingletonComponent component) {
        // Both parts read preferencesRepository, so if that provider caches they share one
        // preferences object.
        return new PromptInfoBuilder(new ProfileDataSource((ProfileApiService) component.profileApiService.get(), (AppPreferences) component.preferencesRepository.get()), new DispatchHandler((AppPreferences) component.preferencesRepository.get()));
    }

    public static GetMilestonesUseCase rfidRepository(SingletonComponent component) {
        return new GetMilestonesUseCase(new PaymentMethodResultHolder((RfidApiService) component.rfidApiService.get()));
    }

    public static CaptureSessionCallback evteRoRepository(SingletonComponent component) {
        return new CaptureSessionCallback(new MultiRoleHandler((EvteRoApiService) component.evteRoApiService.get()));
    }

    public static PfmHolder partnerRepository(SingletonComponent component) {
        // The byte argument is there only to select a constructor overload.
        return new PfmHolder(new ServiceHolder((PartnerApiService) component.partnerApiService.get()), (byte) 0);
    }

    public static FilterChargePointsUseCase voucherRepository(SingletonComponent component) {
        return new FilterChargePointsUseCase(new GetMilestonesUseCase((VoucherApiService) component.voucherApiService.get()));
    }
}
