/*
 * Single-method interface taking a ByteArrayPredicate and an ItemKind and returning whether they
 * match.
 */
package app.storage;

import app.logs2.ItemKind;

public interface ItemFilter {
    boolean matches(ByteArrayPredicate byteArrayPredicate, ItemKind itemKind);
}
