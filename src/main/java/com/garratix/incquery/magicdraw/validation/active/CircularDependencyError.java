/*
 * Reports dependencies that sit on a cycle of dependency links, using a hand-written depth-first
 * search instead of a query. getListenerConfigurations registers smart-listener paths on
 * Dependency, and getInvalidElements runs the search once for each Dependency in the given
 * elements. findUnvisitedTarget supplies each next step of the search, and createAnnotation
 * attaches a plain annotation to each reported dependency.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.validation.DefaultValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

public class CircularDependencyError extends DefaultValidationRuleImpl {
    @SuppressWarnings("rawtypes")
    @Override
    public Map<Class<? extends Element>, java.util.Collection<SmartListenerConfig>> getListenerConfigurations() {
    Map<Class<? extends Element>, java.util.Collection<SmartListenerConfig>> configurations = new HashMap<Class<? extends Element>, java.util.Collection<SmartListenerConfig>>();
    java.util.Collection<SmartListenerConfig> e_Dependency = new ArrayList<SmartListenerConfig>();
    final SmartListenerConfig listenerConfig = new SmartListenerConfig();
    listenerConfig.listenTo("client");
    // Passing listenerConfig itself as the nested config makes the path recursive:
    // clientDependency is followed from suppliers onward along the same kind of chain the search
    // walks.
    listenerConfig.listenToNested("supplier").listenTo("clientDependency",listenerConfig);
    
    e_Dependency.add(listenerConfig);
    configurations.put(Dependency.class, e_Dependency);
        
    return configurations;
    }

    @Override
    public Collection<? extends Element> getInvalidElements(Constraint constraint, Collection<? extends Element> elements) {
        Collection<Element> invalidElems = Sets.newHashSet();
        List<Dependency> deps=  elements.stream().filter(Dependency.class::isInstance).map(Dependency.class::cast).collect(Collectors.toList());
        for (Dependency dependency : deps) {
            
            // Only the first NamedElement among the sources and among the targets is used. A
            // dependency with no NamedElement on either side makes get() throw
            // NoSuchElementException.
            NamedElement source = dependency.getSource().stream().filter(NamedElement.class::isInstance).map(NamedElement.class::cast).findFirst().get(); 
            NamedElement target = dependency.getTarget().stream().filter(NamedElement.class::isInstance).map(NamedElement.class::cast).findFirst().get();
            if (source.equals(target)) { // a self-dependency is reported and the next dependency is checked
                invalidElems.add(dependency);
                continue;
            }
            // The stack holds the current path from the target, and visited records every node
            // pushed, so no node is expanded twice. Example: checking A→B with B→C and C→A starts
            // at [B], pushes C, then finds C's target A equal to the source and reports A→B. With
            // only A→B and B→C, C has no targets and is popped, B has only the visited C and is
            // popped, and the loop ends with no report.
            List<NamedElement> visited = Lists.newArrayList();
            Stack<NamedElement> stack = new Stack<NamedElement>();
            stack.push(target);
            while (!stack.isEmpty()) {
                // Peek rather than pop keeps a node on the path until none of its targets is left
                // unvisited.
                NamedElement current = findUnvisitedTarget(stack.peek(),visited);
                if (current == null) {
                    stack.pop();
                } else if (current.equals(source)) {
                    invalidElems.add(dependency);
                    break;
                } else {
                    visited.add(current);
                    stack.push(current);
                }
            }
        
        }
        return invalidElems;
    }

    @Override
    protected Annotation createAnnotation( Element element,  Constraint aConstraint) {
        return new Annotation( element,  aConstraint);
    }
    
    /**
     * Gathers the NamedElement targets of all of the given element's client dependencies that are
     * not yet in visited, and returns the first of them. It returns null when none is left, which
     * the search treats as a dead end.
     */
    private NamedElement findUnvisitedTarget(NamedElement source, List<NamedElement> visited) {
        Collection<Dependency> dependencies = source.getClientDependency();
        List<NamedElement> res = Lists.newArrayList();
        for (Dependency dependency : dependencies) {
            Collection<NamedElement> filter = dependency.getTarget().stream().filter(NamedElement.class::isInstance).filter(dep -> !visited.contains(dep)).map(NamedElement.class::cast).collect(Collectors.toList());
            res.addAll(filter);
        }
        if (!res.isEmpty()) {
            return res.get(0);
        }
        return null;
    }

}
