/* Stand-in for the host framework's Datatype annotation: not the host. */
package es.uvigo.ei.aibench.core.datatypes.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Datatype {
	Structure structure();

	String namingMethod();

	String setNameMethod() default "";

	boolean renamed() default false;

	String removeMethod() default "";
}
