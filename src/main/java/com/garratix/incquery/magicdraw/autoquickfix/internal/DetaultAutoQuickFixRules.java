/*
 * Registers two auto quick fix rules in the project's AutoQuickFixRuleRegistry and then updates
 * the registry's rules. Each rule pairs a query with a match processor that edits the matched
 * element. Validation rules lacking a class definition get the generic active validation rule
 * class as their implementation tagged value, and query definitions lacking a specification get a
 * default pattern text. Both processors open a MagicDraw session only when none is open, so they
 * work both inside and outside an existing session.
 */
package com.garratix.incquery.magicdraw.autoquickfix.internal;

import com.garratix.incquery.magicdraw.autoquickfix.AutoQuickFixRuleRegistry;
import com.garratix.incquery.magicdraw.queries.QueryDefinitionWithoutSpecificationSpecification;
import com.garratix.incquery.magicdraw.queries.ValidationRulesWithoutClassDefinitionQuery;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class DetaultAutoQuickFixRules {
  public static void registerQuickFixRules(final Project project) {
    final AutoQuickFixRuleRegistry registry = AutoQuickFixRuleRegistry.forProject(project);
    try {
      final IMatchProcessor<ValidationRulesWithoutClassDefinitionQuery.Match> activeValRuleProcessor = new IMatchProcessor<ValidationRulesWithoutClassDefinitionQuery.Match>() {
        @Override
        public void process(final ValidationRulesWithoutClassDefinitionQuery.Match activeValRuleMatch) {
          final SessionManager sm = SessionManager.getInstance();
          // Records whether this call must open the session; if one is already open, the edit
          // joins it and leaves closing to its owner.
          final boolean sessionOpenedHere = !sm.isSessionCreated(Application.getInstance().getProject());
          if (sessionOpenedHere) {
            // The nanoTime suffix gives each session a distinct name.
            sm.createSession(Application.getInstance().getProject(), "Adding Active Validation Rule implementation" + Long.valueOf(System.nanoTime()));
          }
          // Looks up the active validation rule stereotype in the application's current project,
          // then reads that stereotype's implementation slot on the matched rule.
          final Stereotype activeValRuleStereotype = StereotypesHelper.getStereotype(Application.getInstance().getProject(), CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
          final Slot slot = StereotypesHelper.getSlot(activeValRuleMatch.getActiveValRule(), activeValRuleStereotype, "implementation", true);
          // Writes the fully qualified name of the generic rule class as the implementation value.
          StereotypesHelper.addSlotValue(slot, 
            "com.garratix.incquery.magicdraw.validation.generic.GenericActiveValidationRule", false);
          // Closes the session only if this processor opened it.
          if (sessionOpenedHere && sm.isSessionCreated(Application.getInstance().getProject())) {
            sm.closeSession(Application.getInstance().getProject());
          }
        }
      };
      // The rule runs activeValRuleProcessor on each match of the query.
      registry.createRuleForPattern(ValidationRulesWithoutClassDefinitionQuery.instance()).action(activeValRuleProcessor).buildAndRegister();
      final IMatchProcessor<QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatch> queryDefProcessor = new IMatchProcessor<QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatch>() {
        @Override
        public void process(final QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatch queryDefMatch) {
          final SessionManager sm = SessionManager.getInstance();
          final boolean sessionOpenedHere = !sm.isSessionCreated(Application.getInstance().getProject());
          if (sessionOpenedHere) {
            sm.createSession(Application.getInstance().getProject(), "Adding Active Validation Rule implementation" + Long.valueOf(System.nanoTime()));
          }
          final Stereotype queryDefStereotype = StereotypesHelper.getStereotype(Application.getInstance().getProject(), CustomQueryDefinitionProfile.QUERY_DEFINITION);
          // Targets the pattern-text slot of the query definition stereotype on the matched
          // definition.
          final Slot slot = StereotypesHelper.getSlot(queryDefMatch.getQuerydef(), queryDefStereotype, CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN, true);
          // Builds two patterns: classesWithEmptyName matches classes whose name is empty, and
          // classesWithNonEmptyName matches every class for which that pattern has no match.
          StringConcatenation builder = new StringConcatenation();
          builder.append("pattern classesWithNonEmptyName(class : Class){");
          builder.newLine();
          builder.append("\t");
          builder.append("neg find classesWithEmptyName(class);");
          builder.newLine();
          builder.append("}");
          builder.newLine();
          builder.append("pattern classesWithEmptyName(class : Class){");
          builder.newLine();
          builder.append("\t");
          builder.append("Class.name(class, name);");
          builder.newLine();
          builder.append("\t");
          builder.append("check(name.equals(\"\"));");
          builder.newLine();
          builder.append("}");
          StereotypesHelper.addSlotValue(slot, builder.toString(), false);
          if (sessionOpenedHere && sm.isSessionCreated(Application.getInstance().getProject())) {
            sm.closeSession(Application.getInstance().getProject());
          }
        }
      };
      registry.createRuleForPattern(QueryDefinitionWithoutSpecificationSpecification.instance()).action(queryDefProcessor).buildAndRegister();
    } catch (final Throwable _t) {
      if (_t instanceof ViatraQueryException) {
        final ViatraQueryException e = (ViatraQueryException)_t;
        e.printStackTrace();
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // Called once, after both registrations, so both new rules are included in the update.
    registry.updateRegisteredRules();
  }
}
