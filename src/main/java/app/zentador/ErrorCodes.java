package app.zentador;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Static holder of backend error code lists; the abstract modifier only blocks instantiation.
 */
public abstract class ErrorCodes {
    /**
     * "500" appears twice; membership checks are unaffected by the duplicate.
     */
    public static final List knownErrorCodes = CollectionsKt.listOf("500", "80001", "80002", "80003", "80004", "80008", "80005", "80006", "80007", "80025", "80020", "80021", "80022", "80027", "80035", "80038", "80041", "80034", "80036", "500", "400");
    public static final String primaryErrorCode = "80009";
    /**
     * The primary error code is also the first entry of the locked codes.
     */
    public static final List lockedErrorCodes = CollectionsKt.listOf("80009", "80010", "80011", "80013");
    public static final List userErrorCodes = CollectionsKt.listOf("20046", "USER-42202");
    public static final List cancelErrorCodes = CollectionsKt.listOf("80030", "80031", "80032", "80037");
    public static final List fraudErrorCodes = CollectionsKt.listOf("80039", "80040");
}
