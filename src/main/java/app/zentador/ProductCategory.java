/*
 * Product categories, each carrying a code string identical to its constant name, so FUEL has code
 * "FUEL".
 */
package app.zentador;

public enum ProductCategory {
    ELECTRIC_RECHARGE("ELECTRIC_RECHARGE"),
    FUEL("FUEL"),
    CARWASH("CARWASH"),
    STORE("STORE"),
    INFLATED("INFLATED"),
    ALL("ALL");

    public final String code;

    ProductCategory(String code) {
        this.code = code;
    }
}
