/*
 * Swing form for choosing comparison types. It has an exclusivity check box with its threshold, a
 * flux-variation check box with its threshold, and a radio pair that chooses whether the flux
 * value limit is read from the Threshold field or the Absolut value field. The getters parse field
 * text on each call, so valid() should pass before any numeric getter is used.
 */
package aldevex.gui.multivariationnetworkwizard.steppanels;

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
	private JTextField exclusivityT;
	private JCheckBox flux;
	private JTextField fluxT;
	/**
	 * Put in one ButtonGroup in initGUI so the two modes exclude each other, with Threshold
	 * selected at the start.
	 */
	private JRadioButton thresholdS;
	private JRadioButton absolutS;
	private JTextField threshold;
	private JTextField absolut;
	
	public ComparisonTypesPanel(){
		initGUI();
	}

	protected void initGUI(){
		ButtonGroup bg = new ButtonGroup();
		thresholdS = new JRadioButton("Threshold");
		absolutS = new JRadioButton("Absolut value");
		thresholdS.setSelected(true);
		bg.add(thresholdS);
		bg.add(absolutS);
		setLayout(new GridBagLayout());
		// One constraints object is reused for every cell. This works because GridBagLayout copies
		// the constraints on each add, so later edits do not move earlier components.
		GridBagConstraints c1 = new GridBagConstraints();
		c1.gridx = 0;
		c1.gridy = 0;
		c1.weightx = 0;
		c1.anchor = GridBagConstraints.WEST;
		c1.fill = GridBagConstraints.NONE;
		exclusivity = new JCheckBox("Exclusivity");
		add(exclusivity, c1);
		c1.gridx = 1;
		c1.weightx = 0;
		c1.anchor = GridBagConstraints.EAST;
		c1.fill = GridBagConstraints.BOTH;
		exclusivityT = new JTextField("0.0");
		add(exclusivityT, c1);
		c1.gridx = 0;
		c1.gridy = 1;
		c1.weightx = 0;
		c1.anchor = GridBagConstraints.WEST;
		c1.fill = GridBagConstraints.NONE;
		flux = new JCheckBox("Flux variation");
		add(flux, c1);
		c1.gridx = 1;
		// Column 1 gets rising weights (0, 1, 2, 3 down the rows). GridBagLayout takes the largest
		// weightx in a column, so the text-field column takes the extra width.
		c1.weightx = 1;
		c1.anchor = GridBagConstraints.EAST;
		c1.fill = GridBagConstraints.BOTH;
		fluxT = new JTextField("0.0");
		add(fluxT, c1);
		c1.gridx = 0;
		c1.gridy = 2;
		c1.weightx = 0;
		c1.anchor = GridBagConstraints.WEST;
		c1.fill = GridBagConstraints.NONE;
		add(thresholdS, c1);
		c1.gridx = 1;
		c1.weightx = 2;
		c1.anchor = GridBagConstraints.EAST;
		c1.fill = GridBagConstraints.BOTH;
		threshold = new JTextField("0.0");
		add(threshold, c1);
		c1.gridx = 0;
		c1.gridy = 3;
		c1.weightx = 0;
		c1.anchor = GridBagConstraints.WEST;
		c1.fill = GridBagConstraints.NONE;
		add(absolutS, c1);
		c1.gridx = 1;
		c1.weightx = 3;
		c1.anchor = GridBagConstraints.EAST;
		c1.fill = GridBagConstraints.BOTH;
		absolut = new JTextField("0.0");
		add(absolut, c1);
	}
	

	public boolean exclusivity(){
		return exclusivity.isSelected();
	}

	public boolean flux(){
		return flux.isSelected();
	}

	public boolean isThreshold(){
		return thresholdS.isSelected();
	}

	public boolean isAbsolut(){
		return absolutS.isSelected();
	}
	
	/**
	 * Parses with new Double, which throws NumberFormatException on text such as "abc"; the same
	 * holds for the other three numeric getters.
	 */
	public double threshold(){
		return new Double(threshold.getText());
	}
	
	public double absolut(){
		return new Double(absolut.getText());
	}
	
	public double getFluxT(){
		return new Double(fluxT.getText());
	}
	
	public double getExclusivityT(){
		return new Double(exclusivityT.getText());
	}
	
	/**
	 * Checks only the fields that will be read. When flux is ticked, that is the flux threshold,
	 * plus the Threshold field in Threshold mode or the Absolut value field in Absolut value mode.
	 * When exclusivity is ticked, it is the exclusivity threshold. Negative or unparsable values
	 * fail, and 0 passes.
	 */
	public boolean valid(){
		// Ticking neither box makes the result false whatever the fields hold.
		boolean ok1 = exclusivity.isSelected() || flux.isSelected();
		boolean ok2 = true;
		boolean ok3 = true;
		boolean ok4 = true;
		boolean ok5 = true;
		// Example: with flux ticked in Threshold mode and Threshold set to "-1", ok2 is false and
		// the panel is invalid. An unparsable Absolut value field is ignored here because that
		// mode is off.
		if(flux.isSelected() && thresholdS.isSelected()){
			try{
				Double e = new Double(threshold.getText());
				if(e < 0){
					ok2 = false;
				}
			}catch(NumberFormatException e){
				ok2 = false;
			}
		}
		if(flux.isSelected() && absolutS.isSelected()){
			try{
				Double e = new Double(absolut.getText());
				if(e < 0){
					ok3 = false;
				}
			}catch(NumberFormatException e){
				ok3 = false;
			}
		}
		if(flux.isSelected())
			try{
				Double e = new Double(fluxT.getText());
				if(e < 0){
					ok4 = false;
				}
			}catch(NumberFormatException e){
				ok4 = false;
			}
		if(exclusivity.isSelected()){
			try{
				Double e = new Double(exclusivityT.getText());
				if(e < 0){
					ok5 = false;
				}
			}catch(NumberFormatException e){
				ok5 = false;
			}
		}
		return ok1 && ok2 && ok3 && ok4 && ok5;
	}
	
}
