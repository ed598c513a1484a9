/* Stand-in for the host framework's ParamsReceiver: not the host. */
package es.uvigo.ei.aibench.workbench;

import es.uvigo.ei.aibench.core.ParamSpec;

public interface ParamsReceiver {

	void paramsIntroduced(ParamSpec[] params);
}
