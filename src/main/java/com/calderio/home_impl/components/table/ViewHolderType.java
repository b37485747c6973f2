/*
 * Source-retained int constants 0 to 3 that name the header and item cell types.
 */
package com.calderio.home_impl.components.table;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface ViewHolderType {
    int FIRST_HEADER = 0;

    int ROW_HEADER = 1;

    int COLUMN_HEADER = 2;

    int ITEM = 3;
}
