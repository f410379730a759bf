/*
 * An interface for type constructors backed by a declared classifier. It exposes the classifier's
 * name, type parameters, supertypes and whether it is denotable.
 */
package app.types;

import java.util.Collection;
import java.util.List;

public interface ClassifierTypeConstructor extends typemodel.TypeConstructorModel {
    descriptors.Classifier getDeclarationDescriptor();

    names.Name getName();

    List<descriptors.TypeParameter> getParameters();

    Collection<Type> getSupertypes();

    boolean isDenotable();
}
