/*
 * Serializable holder for the four mutable integer edges of a crop rectangle; nothing checks that
 * left stays below right or top below bottom.
 */
package app.selectpicture.model;

import java.io.Serializable;

public final class CropBounds implements Serializable  {

    /************************************* Variables Body *******************************************/
    // -------------------------------------- Variables de clase ---------------------------------- //

    public int top;
    public int left;
    public int right;
    public int bottom;

}
