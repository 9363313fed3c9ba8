package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

public final class SchemaCustomizationQuery extends BaseGeneratedEMFQuerySpecification<SchemaCustomizationQuery.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.hasSchemaCustomization pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    /**
     * In every field, null means the parameter is unbound, which is how partial matches express
     * free parameters.
     */
    private Element element;
    
    private InstanceSpecification domainStereotypeInstance;
    
    private Stereotype domainStereotype;
    
    private InstanceSpecification customizationStereotypeInstance;
    
    private InstanceSpecification schemaStereotypeInstance;
    
    /**
     * Order must match toArray, the POSITION_ constants in Matcher and the parameters of
     * GeneratedPQuery. It is shared by all matches and made immutable.
     */
    private static List<String> parameterNames = makeImmutableList("element", "domainStereotypeInstance", "domainStereotype", "customizationStereotypeInstance", "schemaStereotypeInstance");
    
    /**
     * Private, so matches are created only through Mutable and Immutable, and mutability is fixed
     * per instance.
     */
    private Match(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      this.element = pElement;
      this.domainStereotypeInstance = pDomainStereotypeInstance;
      this.domainStereotype = pDomainStereotype;
      this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name also returns null, so a caller cannot tell an unknown name from an unbound
      // parameter.
      if ("element".equals(parameterName)) return this.element;
      if ("domainStereotypeInstance".equals(parameterName)) return this.domainStereotypeInstance;
      if ("domainStereotype".equals(parameterName)) return this.domainStereotype;
      if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
      if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
      return null;
    }
    
    public Element getElement() {
      return this.element;
    }
    
    public InstanceSpecification getDomainStereotypeInstance() {
      return this.domainStereotypeInstance;
    }
    
    public Stereotype getDomainStereotype() {
      return this.domainStereotype;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.customizationStereotypeInstance;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.schemaStereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, including for unknown names.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("element".equals(parameterName) ) {
        this.element = (Element) newValue;
        return true;
      }
      if ("domainStereotypeInstance".equals(parameterName) ) {
        this.domainStereotypeInstance = (InstanceSpecification) newValue;
        return true;
      }
      if ("domainStereotype".equals(parameterName) ) {
        this.domainStereotype = (Stereotype) newValue;
        return true;
      }
      if ("customizationStereotypeInstance".equals(parameterName) ) {
        this.customizationStereotypeInstance = (InstanceSpecification) newValue;
        return true;
      }
      if ("schemaStereotypeInstance".equals(parameterName) ) {
        this.schemaStereotypeInstance = (InstanceSpecification) newValue;
        return true;
      }
      // An unknown parameter name leaves the match unchanged and reports false instead of
      // throwing.
      return false;
    }
    
    public void setElement(final Element pElement) {
      // Each typed setter enforces the same mutability rule as set.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.element = pElement;
    }
    
    public void setDomainStereotypeInstance(final InstanceSpecification pDomainStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.domainStereotypeInstance = pDomainStereotypeInstance;
    }
    
    public void setDomainStereotype(final Stereotype pDomainStereotype) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.domainStereotype = pDomainStereotype;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      // Must stay identical to GeneratedPQuery.getFullyQualifiedName.
      return "com.garratix.incquery.magicdraw.queries.hasSchemaCustomization";
    }
    
    @Override
    public List<String> parameterNames() {
      return SchemaCustomizationQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Returns a new array in parameter order. This array is what partial matches hand to the
      // matcher as bound values.
      return new Object[]{element, domainStereotypeInstance, domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance};
    }
    
    @Override
    public Match toImmutable() {
      // An already immutable match is returned as is. A mutable one is copied, so later changes to
      // it do not affect the copy.
      return isMutable() ? newMatch(element, domainStereotypeInstance, domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"element\"=" + prettyPrintValue(element) + ", ");
      result.append("\"domainStereotypeInstance\"=" + prettyPrintValue(domainStereotypeInstance) + ", ");
      result.append("\"domainStereotype\"=" + prettyPrintValue(domainStereotype) + ", ");
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
      // The last entry has no trailing separator.
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same five fields that equals compares, so equal matches of this class hash
      // alike whether mutable or not.
      return Objects.hash(element, domainStereotypeInstance, domainStereotype, customizationStereotypeInstance, schemaStereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutability is ignored, so a Mutable and an Immutable with the same values are equal.
      if ((obj instanceof SchemaCustomizationQuery.Match)) {
        SchemaCustomizationQuery.Match other = (SchemaCustomizationQuery.Match) obj;
        return Objects.equals(element, other.element) && Objects.equals(domainStereotypeInstance, other.domainStereotypeInstance) && Objects.equals(domainStereotype, other.domainStereotype) && Objects.equals(customizationStereotypeInstance, other.customizationStereotypeInstance) && Objects.equals(schemaStereotypeInstance, other.schemaStereotypeInstance);
      } else {
      	// Other match implementations are equal only if they belong to the same specification and
      	// hold the same values in the same positions.
      	if (!(obj instanceof IPatternMatch)) return false;
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public SchemaCustomizationQuery specification() {
      // Always the singleton, so specification comparison in equals is effectively an identity
      // check on the same query.
      return SchemaCustomizationQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static SchemaCustomizationQuery.Match newEmptyMatch() {
      // All five fields null means every parameter is unbound.
      return new Mutable(null, null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static SchemaCustomizationQuery.Match newMutableMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Any argument may be null to leave that parameter unbound.
      return new Mutable(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static SchemaCustomizationQuery.Match newMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // The result cannot be changed afterwards; set and the typed setters throw on it.
      return new Immutable(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    private static final class Mutable extends SchemaCustomizationQuery.Match {
      Mutable(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        super(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        // Lets set and the typed setters change fields.
        return true;
      }
    }
    
    private static final class Immutable extends SchemaCustomizationQuery.Match {
      Immutable(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        super(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        // Makes set and the typed setters throw UnsupportedOperationException.
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.hasSchemaCustomization pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see SchemaCustomizationQuery
   * 
   */
  public static class Matcher extends BaseMatcher<SchemaCustomizationQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static SchemaCustomizationQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Looks up an existing matcher first so repeated calls share one matcher per engine.
      // getMatcher builds one only when none exists yet.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static SchemaCustomizationQuery.Matcher create() {
      // Returns a new matcher not attached through the engine's cache. The framework uses it via
      // instantiate().
      return new Matcher();
    }
    
    /**
     * Positions 0 to 4 mirror the parameter order of the pattern. These constants must change
     * together with it.
     */
    private static final int POSITION_ELEMENT = 0;
    
    private static final int POSITION_DOMAINSTEREOTYPEINSTANCE = 1;
    
    private static final int POSITION_DOMAINSTEREOTYPE = 2;
    
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 3;
    
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 4;
    
    /**
     * Used only to report type mismatches when converting tuples or arrays to matches.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SchemaCustomizationQuery.Matcher.class);
    
    /**
     * Private so matchers are obtained through on or create.
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<SchemaCustomizationQuery.Match> getAllMatches(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Null entries leave that parameter unbound. For example, passing only pElement returns
      // every match for that element.
      return rawGetAllMatches(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public SchemaCustomizationQuery.Match getOneArbitraryMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Returns null when nothing matches.
      return rawGetOneArbitraryMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Unbound parameters may take any value; true if at least one combination matches.
      return rawHasMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Counts full matches. Two matches that differ only in an unbound parameter count twice.
      return rawCountMatches(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor<? super SchemaCustomizationQuery.Match> processor) {
      // Returns false without calling processor when nothing matches the bound values.
      return rawForOneArbitraryMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * <p>This can be useful e.g. if the optional parameters of the pattern should remain unassigned in the match.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public SchemaCustomizationQuery.Match newMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // Returns an immutable match; the matcher itself is not consulted.
      return SchemaCustomizationQuery.Match.newMatch(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    protected Set<Element> rawAccumulateAllValuesOfelement(final Object[] parameters) {
      // The HashSet removes duplicates. An element that appears in three matches contributes one
      // entry.
      Set<Element> results = new HashSet<Element>();
      // POSITION_ELEMENT must equal the index of element in the parameter list, or values of
      // another parameter are collected.
      rawAccumulateAllValues(POSITION_ELEMENT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfelement() {
      // emptyArray leaves every parameter unbound, so the set covers the element of every match.
      return rawAccumulateAllValuesOfelement(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfelement(final SchemaCustomizationQuery.Match partialMatch) {
      // Uses all five values of partialMatch, including its own element. If element is set, the
      // result is empty or holds just that element.
      return rawAccumulateAllValuesOfelement(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfelement(final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // element is forced to null so the queried parameter stays free while the other four
      // restrict the result.
      return rawAccumulateAllValuesOfelement(new Object[]{null, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfdomainStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance() {
      return rawAccumulateAllValuesOfdomainStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final SchemaCustomizationQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfdomainStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final Element pElement, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // domainStereotypeInstance is forced to null so it is the free parameter being collected.
      return rawAccumulateAllValuesOfdomainStereotypeInstance(new Object[]{pElement, null, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfdomainStereotype(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype() {
      return rawAccumulateAllValuesOfdomainStereotype(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype(final SchemaCustomizationQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfdomainStereotype(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // domainStereotype is forced to null so it is the free parameter being collected.
      return rawAccumulateAllValuesOfdomainStereotype(new Object[]{pElement, pDomainStereotypeInstance, null, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final SchemaCustomizationQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pSchemaStereotypeInstance) {
      // customizationStereotypeInstance is forced to null so it is the free parameter being
      // collected.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, null, pSchemaStereotypeInstance});
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final SchemaCustomizationQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values, empty if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance) {
      // schemaStereotypeInstance is forced to null so it is the free parameter being collected.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, null});
    }
    
    @Override
    protected SchemaCustomizationQuery.Match tupleToMatch(final Tuple t) {
      try {
          // A tuple whose entries have the wrong runtime type is logged and mapped to null rather
          // than thrown. Callers building match collections can therefore receive null entries.
          return SchemaCustomizationQuery.Match.newMatch((Element) t.get(POSITION_ELEMENT), (InstanceSpecification) t.get(POSITION_DOMAINSTEREOTYPEINSTANCE), (Stereotype) t.get(POSITION_DOMAINSTEREOTYPE), (InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected SchemaCustomizationQuery.Match arrayToMatch(final Object[] match) {
      try {
          // Same cast rules as tupleToMatch, but from an array. The result is immutable.
          return SchemaCustomizationQuery.Match.newMatch((Element) match[POSITION_ELEMENT], (InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Stereotype) match[POSITION_DOMAINSTEREOTYPE], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected SchemaCustomizationQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is mutable so the framework can fill it in.
          return SchemaCustomizationQuery.Match.newMutableMatch((Element) match[POSITION_ELEMENT], (InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Stereotype) match[POSITION_DOMAINSTEREOTYPE], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<SchemaCustomizationQuery.Matcher> querySpecification() {
      // Same singleton as SchemaCustomizationQuery.instance, so it can throw the same
      // initialization failure.
      return SchemaCustomizationQuery.instance();
    }
  }
  
  private SchemaCustomizationQuery() {
    // Binds this specification to the single GeneratedPQuery holding the pattern body.
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static SchemaCustomizationQuery instance() {
    // A failure while LazyHolder is initializing reaches the caller as
    // ExceptionInInitializerError. processInitializerError converts it to the exception thrown
    // from here instead of letting the raw Error escape.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static SchemaCustomizationQuery getInstance() { return instance(); }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on so the engine's existing matcher is reused.
    return SchemaCustomizationQuery.Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    // A new matcher on each call, unlike the engine-bound overload.
    return SchemaCustomizationQuery.Matcher.create();
  }
  
  @Override
  public SchemaCustomizationQuery.Match newEmptyMatch() {
    // A fully unbound, mutable match.
    return SchemaCustomizationQuery.Match.newEmptyMatch();
  }
  
  @Override
  public SchemaCustomizationQuery.Match newMatch(final Object... parameters) {
    // Expects at least five values in parameter order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed value throws ClassCastException, which
    // is not caught here.
    return SchemaCustomizationQuery.Match.newMatch((Element) parameters[0], (InstanceSpecification) parameters[1], (Stereotype) parameters[2], (InstanceSpecification) parameters[3], (InstanceSpecification) parameters[4]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link SchemaCustomizationQuery}  to be created
   * <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link SchemaCustomizationQuery#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Created on the first access to LazyHolder, which is the first call to instance(), not when
     * the outer class loads. This lets GeneratedPQuery and the called
     * StereotypeCustomizationWithSchemaQuery be resolved lazily.
     */
    private final static SchemaCustomizationQuery INSTANCE = new SchemaCustomizationQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs while LazyHolder is being initialized, after INSTANCE has been assigned, because static
     * fields initialize in textual order. If STATIC_INITIALIZER were declared above INSTANCE, this
     * would call ensureInitializedInternal on a null reference. The null return value is
     * discarded; the field exists only to trigger the call.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static SchemaCustomizationQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Every parameter is INOUT, so callers may bind any subset of the five values and leave the
     * rest null.
     */
    private final PParameter parameter_element = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
    
    private final PParameter parameter_domainStereotypeInstance = new PParameter("domainStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_domainStereotype = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Shared by getParameters. Its order defines positions 0 to 4 used throughout the matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_element, parameter_domainStereotypeInstance, parameter_domainStereotype, parameter_customizationStereotypeInstance, parameter_schemaStereotypeInstance);
    
    private GeneratedPQuery() {
      // PUBLIC visibility means this pattern can be used directly, not only as a call target from
      // other patterns.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must match Match.patternName, which reports the same name.
      return "com.garratix.incquery.magicdraw.queries.hasSchemaCustomization";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Returns a new list each call. The names and their order must stay in step with the
      // parameters list and Match.parameterNames.
      return Arrays.asList("element", "domainStereotypeInstance", "domainStereotype", "customizationStereotypeInstance", "schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order. The pattern has a single body, so its
      // matches are those of that body alone.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_domainStereotypeInstance = body.getOrCreateVariableByName("domainStereotypeInstance");
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Types each parameter by its EClass, subtypes included, because the key is transitive.
        // Parameters named in a pattern call or an equality are also typed this way.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // The order of exported parameters must match the parameters list, toArray and the
        // POSITION_ constants. Reordering here alone would make tupleToMatch put values into the
        // wrong fields, or fail its casts.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_domainStereotypeInstance, parameter_domainStereotypeInstance),
           new ExportedParameter(body, var_domainStereotype, parameter_domainStereotype),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        // 	Element.appliedStereotypeInstance(element, domainStereotypeInstance)
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // Helper variable for the navigation result. Its name differs from the five parameter
        // names, so getOrCreateVariableByName returns a new variable instead of reusing a
        // parameter.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Edge constraint element to .virtual{0} over Element.appliedStereotypeInstance. An
        // element with no applied stereotype instance produces no match at all.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Binds the instance reached through appliedStereotypeInstance to the exported parameter.
        // Every match therefore pairs an element with one of its own applied stereotype instances,
        // and an element with several such instances can match several times.
        new Equality(body, var__virtual_0_, var_domainStereotypeInstance);
        // 	InstanceSpecification.classifier(domainStereotypeInstance, classifier)
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // classifier can hold several values, so one domainStereotypeInstance with two classifiers
        // can yield two matches, one per classifier that passes the rest of the body.
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // The classifier reached from domainStereotypeInstance is constrained only to Classifier
        // here. The next constraint equates it with domainStereotype, which is also typed
        // Stereotype, so only stereotype classifiers survive.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // 	classifier == domainStereotype
        new Equality(body, var__virtual_1_, var_domainStereotype);
        // Delegates to StereotypeCustomizationWithSchemaQuery with the tuple (domainStereotype,
        // customizationStereotypeInstance, schemaStereotypeInstance). The tuple order must match
        // that pattern's parameter order. The classifier found above must therefore also satisfy
        // that pattern, and the last two parameters are bound only through this call.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_domainStereotype, var_customizationStereotypeInstance, var_schemaStereotypeInstance), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
