/* Stand-in for the host application's Wizard: not the host. */
package utils.wizard2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** A modal dialog that walks through registered steps with Back, Next, Finish and Cancel. */
public class Wizard<T> extends JDialog {

	private static final long serialVersionUID = 1L;

	private final T data;
	private final IWizardInputGUI gui;
	private final Map<String, WizardPanelDescriptor> descriptors = new HashMap<String, WizardPanelDescriptor>();
	private final CardLayout cards = new CardLayout();
	private final JPanel steps = new JPanel(cards);
	private final JButton back = new JButton("Back");
	private final JButton next = new JButton("Next");
	private final JButton finish = new JButton("Finish");
	private final JButton cancel = new JButton("Cancel");
	private WizardPanelDescriptor current;

	public Wizard(int width, int height, T data, IWizardInputGUI gui) {
		super((Frame) null, true);
		this.data = data;
		this.gui = gui;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(back);
		buttons.add(next);
		buttons.add(finish);
		buttons.add(cancel);
		getContentPane().add(steps, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				backPressed();
			}
		});
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextPressed();
			}
		});
		finish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				finishPressed();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		setSize(width, height);
	}

	public T getDataContainerObject() {
		return data;
	}

	public void registerPanel(WizardPanelDescriptor descriptor) {
		descriptors.put(descriptor.getPanelDescriptorIdentifier(), descriptor);
		if (descriptor.getPanelComponent() != null)
			steps.add(descriptor.getPanelComponent(), descriptor.getPanelDescriptorIdentifier());
	}

	public void setCurrentPanel(String id) throws NonExistantWizardPanelException {
		WizardPanelDescriptor d = descriptors.get(id);
		if (d == null)
			throw new NonExistantWizardPanelException("no wizard step " + id);
		current = d;
		d.actionBeforeDisplayPanel();
		cards.show(steps, id);
		back.setEnabled(d.getBackPanelDescriptor() != null);
		next.setEnabled(d.getNextPanelDescriptor() != null);
		finish.setEnabled(d.getNextPanelDescriptor() == null);
		steps.revalidate();
		steps.repaint();
	}

	public void showDialog() {
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	private void backPressed() {
		try {
			setCurrentPanel(current.getBackPanelDescriptor());
		} catch (NonExistantWizardPanelException e) {
			e.printStackTrace();
		}
	}

	private void nextPressed() {
		if (!current.validConditions())
			return;
		current.actionAfterDisplayPanel();
		try {
			setCurrentPanel(current.getNextPanelDescriptor());
		} catch (NonExistantWizardPanelException e) {
			e.printStackTrace();
		}
	}

	private void finishPressed() {
		if (!current.validConditions())
			return;
		current.actionAfterDisplayPanel();
		dispose();
		gui.termination();
	}
}
