package formularios.CompraVehiculo;

/** The purchases made in Chile; FormModificarfechas refreshes it (origin 1) with buscar2(). */
public class FormListadoComprasChile extends FormListadoComprasGeneral {

    public FormListadoComprasChile(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "dc_origen = 'CHILE'", 1, 0);
        setTitle("COMPRAS CHILE");
    }
}
