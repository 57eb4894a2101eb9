/*
 * Holds one line made of numventa, a ProductoVO reference, a cantidad and a precio. No line total
 * is kept, so cantidad times precio (for example 2.5 × 40.0 = 100.0) is for the reader to compute.
 */
package Model;

public class VentadetVO {

    private int numventa;
    private ProductoVO producto;
    /**
     * cantidad is a double, so fractional quantities are accepted.
     */
    private double cantidad;
    private double precio;

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public ProductoVO getProducto() {
        return producto;
    }

    /**
     * Stores the ProductoVO reference itself, so lines can share one product object.
     */
    public void setProducto(ProductoVO producto) {
        this.producto = producto;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }
}
