/*
 * Swing form for choosing how two networks are compared. Two independent checkboxes select
 * exclusivity and flux variation. A pair of grouped radio buttons selects whether flux variation
 * is judged by a threshold or by an absolute value, and each option has its own text field. The
 * constructor builds the layout, and callers then read the choices through the accessors. valid()
 * is meant to be consulted before threshold() or absolut(), because those parse the field text
 * directly and throw NumberFormatException on a non-numeric entry.
 */
package aldevex.gui.variationnetworkwizard.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ComparisonTypesPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JCheckBox exclusivity;

    private JCheckBox flux;

    /**
     * Shares a ButtonGroup with absolutS and starts selected, so as long as only the user clicks,
     * exactly one of the two radio buttons is on.
     */
    private JRadioButton thresholdS;

    /**
     * Value used when thresholdS is the chosen mode; it is read only when flux variation is
     * checked.
     */
    private JTextField threshold;

    private JRadioButton absolutS;

    private JTextField absolut;

    

    public ComparisonTypesPanel() {
        initGUI();
    }

    protected void initGUI() {
        // The ButtonGroup makes the two radio buttons mutually exclusive, and preselecting
        // thresholdS makes isThreshold() true by default.
        ButtonGroup bg = new ButtonGroup();
        thresholdS = new JRadioButton("Threshold");
        absolutS = new JRadioButton("Absolut value");
        thresholdS.setSelected(true);
        bg.add(thresholdS);
        bg.add(absolutS);
        this.setLayout(new GridBagLayout());
        // A single constraints object is reused for every cell, so each cell rewrites the fields
        // it depends on; any field left unset carries over from the previous cell.
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        this.exclusivity = new JCheckBox("Exclusivity");
        this.add(this.exclusivity, constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.weightx = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        this.flux = new JCheckBox("Flux variation");
        this.add(this.flux, constraints);

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.weightx = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        this.add(this.thresholdS, constraints);

        // gridy is not reset here and stays 2, so this field lands in the same row as the
        // Threshold radio button; fill BOTH with a positive weightx lets it take the spare width.
        constraints.gridx = 1;
        constraints.weightx = 2;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.BOTH;
        // The default "0.0" parses to zero, which valid() accepts.
        this.threshold = new JTextField("0.0");
        this.add(this.threshold, constraints);

        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.weightx = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        this.add(this.absolutS, constraints);

        constraints.gridx = 1;
        constraints.weightx = 3;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.BOTH;
        this.absolut = new JTextField("0.0");
        this.add(this.absolut, constraints);
    }

    public boolean exclusivity() {
        return this.exclusivity.isSelected();
    }

    public boolean flux() {
        return this.flux.isSelected();
    }

    public boolean isThreshold() {
        return this.thresholdS.isSelected();
    }

    public boolean isAbsolut() {
        return this.absolutS.isSelected();
    }

    /**
     * Parses the current text on every call, so "-2" yields -2.0 and "abc" throws
     * NumberFormatException; only valid() guards against either.
     */
    public double threshold() {
        return new Double(this.threshold.getText());
    }

    public double absolut() {
        return new Double(this.absolut.getText());
    }

    /**
     * At least one comparison type must be chosen, and for flux variation
     * the selected value must be a non-negative number.
     */
    public boolean valid() {
        // Either checkbox alone is enough; with only exclusivity checked the value fields are
        // never examined, so valid() returns true even if a field holds "abc".
        boolean typeSelected = this.exclusivity.isSelected() || this.flux.isSelected();
        boolean valuesOk = true;
        // Only the field belonging to the selected radio button is checked; the other field may
        // hold anything.
        if (this.flux.isSelected() && this.thresholdS.isSelected()) {
            try {
                Double e = new Double(this.threshold.getText());
                // Negative values fail, while zero passes, so the default "0.0" is accepted.
                if (e.doubleValue() < 0) {
                    valuesOk =  false;
                }
            }
            catch (NumberFormatException ex) {
                valuesOk =  false;
            }
        }
        if (this.flux.isSelected() && this.absolutS.isSelected()) {
            try {
                Double e = new Double(this.absolut.getText());
                if (e.doubleValue() < 0) {
                    valuesOk =  false;
                }
            }
            catch (NumberFormatException ex) {
                valuesOk =  false;
            }
        }
        return typeSelected && valuesOk;
    }

}
