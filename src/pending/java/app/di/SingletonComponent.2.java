// Rest of app.di.SingletonComponent (src/main/java/app/di/SingletonComponent.java): the repository factories whose classes are not in the build yet. These lines go back into that class as those classes come in.
import app.flow.emitter.PfmHolder;
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService;
import services.ServiceHolder;
    public static PfmHolder partnerRepository(SingletonComponent component) {
        // The byte argument is there only to select a constructor overload.
        return new PfmHolder(new ServiceHolder((PartnerApiService) component.partnerApiService.get()), (byte) 0);
    }
}
