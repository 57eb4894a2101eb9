/*
 * Lists stock vehicles (quantity above zero) whose chassis, brand or model matches the typed text,
 * showing chassis, brand, model and colour; choosing a row passes its chassis on only when the
 * caller's origin is 6.
 */
package View;

import Util.DialogoBuscador;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;

/** Searches the vehicles in stock by chassis, brand or model, and hands the chassis back as its origin says. */
public class FBuscaVehiculos extends DialogoBuscador {

    private final int origen;

    public FBuscaVehiculos(java.awt.Frame parent, boolean modal, int origen) {
        // The same search text fills all three ? placeholders, so one entry is tried against
        // chassis, brand and model at once.
        super(parent, modal, "BUSCAR VEHICULOS", "SELECT pro_codori, mar_descripcion, ve_detalle_modelo, ve_detalle_color FROM productos "
                + "JOIN depstock ON sto_codprod = pro_codori JOIN vehiculo ON ve_nrochasis = pro_codori JOIN marca ON ve_marca = mar_cod "
                + "WHERE sto_cantidad > 0 AND (pro_codori ILIKE ? OR mar_descripcion ILIKE ? OR ve_detalle_modelo ILIKE ?) ORDER BY pro_codori",
                "CHASIS", "MARCA", "MODELO", "COLOR");
        this.origen = origen;
    }

    @Override
    protected void elegir(Object[] fila) {
        // Any other origin makes choosing a row do nothing here.
        if (origen == 6) {
            FormAdministrarChapaProvisoria.pasarChasis(fila[0].toString());
        }
    }
}
