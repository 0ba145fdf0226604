// Rest of app.di.ViewModelNames (src/main/java/app/di/ViewModelNames.java): the names of the view models that are not in the build yet, in slot order (ViewModelComponent pairs them with its slots). These lines go back into that class as those classes come in.
                "com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel",
